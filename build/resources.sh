#!/usr/bin/env bash
# Resource step of the build (generate-sources, run by the pom from the project folder).
# Unpacks the AARs that the pom copied into target/aars and target/test-aars, links the app's
# and the AARs' resources with Debian's aapt into R sources and target/app.ap_, and writes the
# test_config.properties through which Robolectric finds the manifest and the linked resources.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
unpack() { # aar, folder its classes go to
  local dir="$t/aar/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows ids only as <item type="id" .../>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id #<item type="id" #g; s#</id>#</item>#g' {} +
    res+=(-S "$dir/res")
  fi
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview keeps the R that the app ships with its fixed ids.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do unpack "$aar" "$t/test-classes"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.ValteRio.deeeersimulator
PROPS
