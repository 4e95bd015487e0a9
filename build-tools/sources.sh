#!/usr/bin/env bash
# Copies src/main/java to target/src, less the files that the pom's build.excludes leaves out.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src && cp -r src/main/java/. target/src/
cd target/src && for f in $1; do rm -rf "$f"; done
