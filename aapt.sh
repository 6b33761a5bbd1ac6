#!/usr/bin/env bash
# Run by Maven in the initialize phase: unpacks the aars that copy-dependencies put in target/aars
# (their classes into target/classes, their res for aapt), then lets Debian's aapt write R and the
# resources package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
# the tests' own assets (a font, a large image) join the app's in the package Robolectric loads
assets=(-A src/main/assets -A src/test/assets)
for aar in target/aars/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:de.hdodenhof.circleimageview -F target/resources.ap_
