#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpack the AARs onto the class path, copy the
# sources that compile (src/main/java less build-excludes.txt) and their tests, and run aapt2 for R and
# resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar-x"

# 1. AARs: classes.jar and libs/*.jar into target/classes; res kept for aapt2
#    target/classes starts empty each build, so no class of a file now left out lingers there.
rm -rf "$T/classes"; mkdir -p "$T/classes"
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    rm -rf "$dir"/res/*-v3?   # API 30+: framework-res.apk is API 29
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
done

# 2. the sources that compile, and the tests whose subjects are in the build
python3 tools/filter-sources.py src/main/java build-excludes.txt "$T/filtered-src"
python3 tools/filter-sources.py src/test/java test-excludes.txt "$T/filtered-test"

# 3. aapt2 (Debian's aapt package): each AAR's res and the app's res compiled, then linked against
#    framework-res.apk; R for the app package, every AAR package and every package whose R the code uses.
#    aapt2 keeps the fixed ids of res/values/public.xml, anim at type 0x01 included (aapt v1 can't).
pkgs=()
overlays=()
for dir in "$T"/aar-x/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    [ -f "$dir/res.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    overlays+=(-R "$dir/res.zip")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
while read -r p; do pkgs+=("$p"); done < <(python3 tools/r-packages.py "$T/filtered-src" stubs)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.tencent.vcut' | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r" "$T/res-flat.zip"; mkdir -p "$T/generated-sources/r"
aapt2 compile --dir src/main/res -o "$T/res-flat.zip"
aapt2 link --auto-add-overlay --no-version-vectors \
  --manifest src/main/AndroidManifest.xml \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${overlays[@]}" -R "$T/res-flat.zip" \
  --java "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -o "$T/resources.ap_"
