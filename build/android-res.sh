#!/usr/bin/env bash
# Run by Maven in `initialize`: unpacks the AARs that copy-dependencies left in target/aar/{main,test},
# puts their classes on the class paths, and lets Debian's aapt make R and the resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/lstar/res/values"

unpack_classes() { # $1 unpacked AAR, $2 class folder
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -e "$j" ] || continue
    unzip -qo "$j" -d "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}

packages=com.common.setting:com.common.withdraw:com.garrilix.walk
res=()
for kind in main test; do
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ $kind = main ]; then unpack_classes "$d" "$T/classes"; else unpack_classes "$d" "$T/test-classes"; continue; fi
    if [ -d "$d/res" ]; then
      # aapt 1 wants <item type="id"> where the AARs write <id>.
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
    fi
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  done
done

# framework-res.apk is API 29; androidx.core uses android:lStar (API 31).
cat > "$T/lstar/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
echo '<manifest package="android"/>' > "$T/lstar/AndroidManifest.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -F "$T/lstar.ap_"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$T/lstar.ap_" -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$T/generated-sources/r" \
  --extra-packages "$packages" -F "$T/resources.ap_" 2> "$T/aapt.log" || { cat "$T/aapt.log" >&2; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.garrilix.jsjbb
EOF
