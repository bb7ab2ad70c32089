#!/usr/bin/env bash
# Lays out what the build compiles and links the resources. Env BUILD_DIR (default target), LISTS (the list files,
# default build/sources/*.txt), EXTRA_LISTS (more list files).
# 1. Sources: every line of build/sources/*.txt (and $EXTRA_LISTS) is a glob from the project root; "!glob" takes files out.
#    The lists: integration.txt (the app, src/main/java), stubs.txt (the stand-ins, stubs/), tests.txt (src/test/java).
#    Each file is linked into $BUILD_DIR/sources under its path less "src/main/java/" or "stubs/<name>/"; tests
#    (src/test/java/...) into $BUILD_DIR/test-sources.
# 2. Resources: Debian's aapt links src/main/res with the AARs' res (target/deps/res) against framework-res.apk into the
#    R classes ($BUILD_DIR/generated-sources/r) and $BUILD_DIR/resources.ap_, which Robolectric loads (test_config.properties).
set -euo pipefail
shopt -s globstar nullglob
cd "$(dirname "$0")/.."
ROOT=$PWD; B=${BUILD_DIR:-target}; mkdir -p "$B"; B=$(cd "$B" && pwd)
rm -rf "$B/sources" "$B/test-sources" "$B/generated-sources/r" "$B/classes" "$B/test-classes"; mkdir -p "$B/sources" "$B/test-sources" "$B/generated-sources/r" "$B/generated-test-resources/com/android/tools"
declare -A keep=()
for list in ${LISTS:-build/sources/*.txt} ${EXTRA_LISTS:-}; do
  while read -r line; do
    line=${line%%#*}; line=${line//[[:space:]]/}; [ -n "$line" ] || continue
    if [[ $line == !* ]]; then for f in ${line#!}; do unset "keep[$f]"; done
    else for f in $line; do [ -f "$f" ] && keep[$f]=1; done; fi
  done < "$list"
done
for f in "${!keep[@]}"; do
  case $f in src/main/java/*) d=sources/${f#src/main/java/};; src/test/java/*) d=test-sources/${f#src/test/java/};;
    stubs/*/*) d=sources/${f#stubs/*/};; *) d=sources/$f;; esac
  mkdir -p "$B/$(dirname "$d")"; ln -sf "$ROOT/$f" "$B/$d"
done
echo "prepare: ${#keep[@]} source files listed"
# 3. Native stand-ins: each stubs/native-*/<lib>.c is built by gcc into $BUILD_DIR/native/lib<lib>.so (the tests'
#    java.library.path and jna.library.path, pom.xml).
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}; mkdir -p "$B/native"
for c in stubs/native-*/*.c; do gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$B/native/lib$(basename "$c" .c).so" "$c"; done
SARGS=(); for r in target/deps/res/*/res; do SARGS+=(-S "$r"); done
PKGS=$( (cat target/deps/packages.txt; echo com.ixdevo.fushi; echo com.ixdevo.fs.webview; echo com.evsatix.scannerdecode) | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${SARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" $( [ -d src/main/assets ] && echo -A src/main/assets )
cat > "$B/generated-test-resources/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.talvilia.cashpos
EOP
