#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AAR dependencies that Maven copied to target/aars and
# target/test-aars, puts their classes on the class path, and has Debian's aapt build R for the app
# and for each library package, plus target/app.ap_ (the binary resources Robolectric reads).
set -euo pipefail
top=$(pwd)
t="$top/target"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=(cn.jiguang.sdk)
unpack() { # aar file, folder for its classes
  local d="$t/aar-x/$(basename "$1" .aar)"
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$1")
  [ -f "$d/classes.jar" ] && (cd "$2" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -qo "$j" -x 'META-INF/*'); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  local p
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
  return 0
}
for a in "$t"/aars/*.aar; do [ -f "$a" ] && unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.velrerel.jinyumantang' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$extra"
