#!/usr/bin/env bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs, compiles src/main/res with the AARs' res through Debian's aapt, pins every
# resource to the id that the committed R.java names, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_R=src/main/java/com/velleto/android/MoadenLibya/R.java
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/pin/values

unpack() { # classpath file, classes folder
  local f=$1 dest=$2 aar name
  [ -f "$f" ] || return 0
  while IFS= read -r -d ':' aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ ! -d $T/aars/$name ]; then
      unzip -qo "$aar" -d $T/aars/$name
      [ ! -f $T/aars/$name/classes.jar ] || unzip -qo $T/aars/$name/classes.jar -d "$dest"
      for j in $T/aars/$name/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$dest"; done
      if [ -d $T/aars/$name/res ]; then # aapt2-only forms, rewritten for aapt v1
        find $T/aars/$name/res -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find $T/aars/$name/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    echo $name >> $T/aars.list
  done < "$f"
}
rm -f $T/aars.list
unpack $T/aar-runtime.cp $T/classes
unpack $T/aar-test.cp $T/test-classes

resdirs=() packages=()
for name in $(sort -u $T/aars.list); do
  d=$T/aars/$name
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && resdirs+=(-S $d/res)
  if [ -s $d/R.txt ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

run_aapt() {
  rm -rf $T/generated-sources/r/*
  aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
    -S $T/pin -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -F $T/resources.ap_ -J $T/generated-sources/r -m --non-constant-id --extra-packages "$extra"
}
mkdir -p src/main/assets
echo '<resources/>' > $T/pin/values/public.xml
run_aapt

# Pin R.java's ids: a <public> for each field that aapt made under its real name.
python3 - "$APP_R" "$T" <<'PY'
import re, subprocess, sys
rjava, T = sys.argv[1], sys.argv[2]
want = {}
typ = None
for line in open(rjava):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: typ = m.group(1); continue
    m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
    if m and typ != 'styleable': want[(typ, m.group(1))] = int(m.group(2))
dump = subprocess.run(['aapt', 'dump', 'resources', T + '/resources.ap_'], capture_output=True, text=True).stdout
have = {}
for m in re.finditer(r'spec resource 0x7f[0-9a-f]{6} [\w.]+:(\w+)/([\w.]+):', dump):
    have[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
declared = set()
import glob
for f in glob.glob('src/main/res/values*/*.xml'):
    declared |= set(re.findall(r'<item\s+type="id"\s+name="(\w+)"', open(f, encoding='utf-8').read()))
out = ['<resources>']
missing = []
for (t, n), v in sorted(want.items()):
    real = have.get((t, n))
    if real is None: missing.append(t + '/' + n); continue
    if t == 'id' and n not in declared: out.append('<item type="id" name="%s"/>' % n)
    out.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, real, v))
out.append('</resources>')
open(T + '/pin/values/public.xml', 'w').write('\n'.join(out) + '\n')
open(T + '/r-unresolved.txt', 'w').write('\n'.join(missing) + '\n')
print('resources: %d of R.java\'s %d names pinned; %d not defined (target/r-unresolved.txt)' % (len(want) - len(missing), len(want), len(missing)))
PY
run_aapt
python3 - "$APP_R" "$T" <<'PY'
import re, sys
rjava, T = sys.argv[1], sys.argv[2]
gen = open(T + '/generated-sources/r/com/velleto/android/MoadenLibya/R.java').read()
bad = []
typ = None
got = {}
for line in gen.splitlines():
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: typ = m.group(1); continue
    m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-f]+);', line)
    if m: got[(typ, m.group(1))] = int(m.group(2), 16)
typ = None
for line in open(rjava):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: typ = m.group(1); continue
    m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
    if m and (typ, m.group(1)) in got and got[(typ, m.group(1))] != int(m.group(2)):
        bad.append('%s/%s' % (typ, m.group(1)))
if bad: sys.exit('resource ids differ from R.java: ' + ', '.join(bad))
PY
rm -f $T/generated-sources/r/com/velleto/android/MoadenLibya/R.java
# BuildConfig, as an Android build generates it, for the application id that the old classes read.
cat > $T/generated-sources/r/com/velleto/android/MoadenLibya/BuildConfig.java <<J
package com.velleto.android.MoadenLibya;

public final class BuildConfig {
    public static final String APPLICATION_ID = "$(sed -nE 's/.*package="([^"]+)".*/\1/p' src/main/AndroidManifest.xml | head -1)";
}
J
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.velleto.android.MoadenLibya
P
