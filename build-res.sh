#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars,
# puts their classes on the class path and runs Debian's aapt once, giving com.ahmed.MovieTrailers.R,
# each library's own R class and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/assets
mkdir -p $T/aar $T/classes $T/assets $T/generated-sources/r
RES=()
PKGS=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $T/assets/; fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
rm -rf $T/classes/META-INF
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.google.android.gms" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
