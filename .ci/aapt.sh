#!/usr/bin/env bash
# Unpacks the classes of every AAR into target/classes and links all resources with aapt.
# The app's R stays in the code's package; the manifest holds the application id.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
python3 .ci/public_xml.py
res=(-S src/main/res); pkgs=()
for a in $T/aar/*.aar; do d=${a%.aar}; [ -d "$d" ] && continue; unzip -qo "$a" -d "$d"
  # aapt reads the older resource syntax: <id/> tags become items, android: attrs lose their format
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
for d in $T/aar/*/; do
  if [ ! -f "$d/.unpacked" ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>&1 | grep -v '^caution' || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(app)  # the library package app reads its own R
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --custom-package com.zalvitor.taxidriver.orderapp --extra-packages "$extra" -F $T/resources.ap_
