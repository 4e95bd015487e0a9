#!/usr/bin/env bash
# Copies src/main/java to target/src, less the files that the pom's build.excludes leaves out.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src && cp -r src/main/java/. target/src/
cd target/src && for f in $1; do rm -rf "$f"; done
# A Java file whose package differs from its folder (the old version's Notifications, Silent and
# Settings) goes to its package's folder, where the Kotlin compiler looks for Java classes.
for f in $(find . -name '*.java'); do
  d=$(sed -nE 's/^package ([A-Za-z0-9_.]+);.*/\1/p' "$f" | head -1 | tr . /)
  [ "$(dirname "$f")" = "./$d" ] || { mkdir -p "$d" && mv "$f" "$d/"; }
done
