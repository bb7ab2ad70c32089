#!/usr/bin/env bash
# Downloads the AARs of build/deps/pom.xml and unpacks them into target/deps:
#   aar-classes.jar (every classes.jar merged, META-INF/*.kotlin_module kept for kotlinc),
#   res/<aar>/ (their resources, rewritten by fixres.py for Debian's aapt v1), packages.txt (their R packages),
#   androidx-test-monitor.jar (for Robolectric on the test class path).
set -euo pipefail
cd "$(dirname "$0")/.."
D=target/deps
[ -f "$D/done" ] && exit 0
rm -rf "$D"; mkdir -p "$D/aars" "$D/res" "$D/merge"
mvn -B -q -f build/deps/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$D/aars" -Dmdep.useRepositoryLayout=false
: > "$D/packages.txt"
for aar in "$D"/aars/*.aar; do
  n=$(basename "$aar" .aar); t="$D/x/$n"; mkdir -p "$t"
  unzip -q -o "$aar" -d "$t"
  if [[ $n == monitor-* ]]; then cp "$t/classes.jar" "$D/androidx-test-monitor.jar"; continue; fi
  [ -f "$t/classes.jar" ] && (unzip -qq -o "$t/classes.jar" -d "$D/merge" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*')
  for j in "$t"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$D/merge" -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$t/res" ] && [ -n "$(ls -A "$t/res")" ]; then
    mkdir -p "$D/res/$n" && cp -r "$t/res" "$D/res/$n/res"
    grep -o 'package="[^"]*"' "$t/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$D/packages.txt"
  fi
done
(cd "$D/merge" && jar cf ../aar-classes.jar .)
python3 build/fixres.py "$D/res"
rm -rf "$D/merge" "$D/x"
touch "$D/done"
