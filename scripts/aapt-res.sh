#!/usr/bin/env bash
# Makes R.java and the resource table with Debian's aapt v1: unpacks the AAR libraries that
# Maven copied to target/aar (classes onto target/classes, res rewritten for aapt v1), packages
# src/main/res with the libraries' res as overlays, writes each library's own R, and points
# Robolectric at the result. Run by Maven at generate-sources; argument: framework-res.apk.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/libs $GEN $T/test-classes/com/android/tools
stamp=$T/libs/.unpacked
if [ ! -f $stamp ] || [ -n "$(find $T/aar -name '*.aar' -newer $stamp)" ]; then
  rm -rf $T/libs/*
  for aar in $T/aar/*.aar; do
    d=$T/libs/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
  done
  python3 scripts/rewrite-res.py $T/libs
  touch $stamp
fi
args=()
for d in $T/libs/*/; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -I "$FRAMEWORK" -J $GEN --output-text-symbols $T -F $T/resources.ap_
python3 scripts/rewrite-res.py --lib-r $T/libs $T/R.txt $GEN
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
