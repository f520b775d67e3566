#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpack the AARs onto the class path, copy the
# sources that compile (src/main/java less build-excludes.txt), and run aapt for R and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r"

# 1. AARs: classes.jar and libs/*.jar into target/classes; res kept for aapt (API 30+ folders dropped)
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    rm -rf "$dir"/res/*-v3?
    [ -d "$dir/res" ] && python3 tools/fix-aar-res.py "$dir/res"
    touch "$dir/.done"
  fi
done

# 2. the sources that compile
python3 tools/filter-sources.py src/main/java build-excludes.txt "$T/filtered-src"

# 3. aapt: R for the app package, every AAR package, and every package whose R the code imports
pkgs=()
res_args=()
for dir in "$T"/aar-x/*/; do
  if [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
while read -r p; do pkgs+=("$p"); done < <(python3 tools/r-packages.py "$T/filtered-src" stubs)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.tencent.vcut' | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
