#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class
# path, runs Debian's aapt over the app's and the libraries' resources to write R.java for each
# package and the binary resource package, and tells Robolectric where that package lies.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${BUILD_DIR:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "prepare.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$t/classes" "$t/libres" "$t/generated-sources/r"
res_args=() pkgs=()
for file in "$t"/aar/*.aar; do
  name=$(basename "$file" .aar) aar="$t/aar/$name/"
  if [ ! -f "$t/libres/$name.done" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$t/classes" >/dev/null
    done
    if [ -d "$aar/res" ]; then
      rm -rf "$t/libres/$name" && cp -r "$aar/res" "$t/libres/$name"
      # this aapt takes no format on attributes of the android namespace, and ids only as items
      find "$t/libres/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[A-Za-z]+)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    touch "$t/libres/$name.done"
  fi
  if [ -d "$t/libres/$name" ]; then
    res_args+=(-S "$t/libres/$name")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# ids that material's layouts use before this aapt sees them declared
mkdir -p "$t/libres/_ids/values"
cat > "$t/libres/_ids/values/ids.xml" <<'XML'
<resources><item type="id" name="material_clock_period_am_button"/><item type="id" name="material_timepicker_ok_button"/></resources>
XML
extra=$(IFS=:; echo "com.lannetia.utilslibrary:${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -S "$t/libres/_ids" \
  "${assets[@]}" -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lannetia.gdd
PROPS
