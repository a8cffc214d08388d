#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put
# in target/aar, puts their classes with the app's, makes the resource package and every R class
# with Debian's aapt, compiles the native stand-in and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
pkg=solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/native" "$t/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
extra=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [[ $name == androidx.test.monitor-* ]]; then  # androidx.test's monitor: test class path only
    mkdir -p "$t/test-aar" && (cd "$t/test-aar" && jar xf "$aar" classes.jar)
    continue
  fi
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$t/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
gcc -shared -fPIC -o "$t/native/libNativeImageProcessor.so" "$base/stubs/native/NativeImageProcessor.c"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOT
