#!/usr/bin/env bash
# Run by Maven in the initialize phase (pom.xml, maven-antrun-plugin), after the AAR dependencies
# were copied to target/aars. Maven puts no AAR on a class path, so this script:
#  - unpacks each AAR and its classes.jar into target/classes (on the compile and test class path);
#  - runs Debian's aapt over src/main/res and the AARs' res, which writes R for the app and for each
#    AAR's package into target/generated-sources/r and the resource package target/resources.ap_;
#  - writes the test_config.properties that points Robolectric at the manifest and that package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
  fi
  if [ -f "$d/classes.jar" ]; then
    # exit code 11: the jar has no META-INF to leave out
    unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then
    pkgs+=("$pkg")
  fi
done
framework=/usr/share/android-framework-res/framework-res.apk
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.drasavel.fantasy
PROPS
