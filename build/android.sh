#!/usr/bin/env bash
# Stands in for the Android Gradle plugin: unpacks the AARs that Maven fetched onto the class paths,
# runs Debian's aapt to make R (the app's and each library's) and the resource package, and points
# Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar
res_args=() packages=()
unpack() { # $1 = aar, $2 = classes dir
  local d=$t/aar/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in $t/aars/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aars/test/*.aar; do [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" $t/test-classes; done
rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $fw -J $t/generated-sources/r -F $t/resources.ap_
for p in "${packages[@]}"; do
  dir=$t/generated-sources/r/${p//.//}; mkdir -p "$dir"
  sed "s/^package com\.solrivik\.app;/package $p;/" $t/generated-sources/r/com/solrivik/app/R.java > "$dir/R.java"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.solrivik.app
PROPS
