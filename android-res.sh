#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources, cwd = project dir) after
# maven-dependency-plugin copied the AARs to target/aar (main) and target/aar-test (test).
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (main AARs)
#     or target/test-classes (test AARs), i.e. onto Maven's compile/test classpaths;
#  2. one Debian aapt run: merged resource APK target/resources.ap_ + R.java for the app
#     package and (--extra-packages) every AAR package that has resources, same final ids;
#  3. writes com/android/tools/test_config.properties so Robolectric uses that APK.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
shopt -s nullglob
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -x /usr/bin/aapt ] || [ ! -f $FW ]; then
  echo "android-res.sh: run 'apt-get install aapt android-framework-res'" >&2; exit 1
fi
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
unpack() { # $1 = x.aar, $2 = classes dir; leaves the AAR unpacked in x/
  local d=${1%.aar} j; rm -rf "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
}

mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for a in $T/aar-test/*.aar; do unpack "$a" $T/test-classes; done
res=(-S src/main/res) pkgs=()
for a in $T/aar/*.aar; do
  unpack "$a" $T/classes; d=${a%.aar}
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # com.parse keeps the R.java of the first commit (src/main/java/com/parse/R.java)
  if [ -s "$d/R.txt" ] && [ "$(pkg_of "$d/AndroidManifest.xml")" != com.parse ]; then pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  "${res[@]}" "${assets[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg_of src/main/AndroidManifest.xml)
PROPS
