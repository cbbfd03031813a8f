#!/bin/bash
# Called by Maven (generate-sources) with the local repository: fetches the libraries of libs.txt
# without their transitive dependencies, unpacks their classes into target/classes (test ones into
# target/test-classes), then builds R and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")"
repo=${1:-$HOME/.m2/repository} T=$PWD/target L=$PWD/target/libs
if [ ! -f "$L/done" ] || [ libs.txt -nt "$L/done" ]; then
  rm -rf "$L" && mkdir -p "$L" "$T/classes" "$T/test-classes"
  ex='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
  grep -v '^#' libs.txt | while IFS=: read -r g a v t s; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>$ex</dependency>"
  done > "$L/deps"
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>$(cat "$L/deps")</dependencies></project>" > "$L/pom.xml"
  mvn -B -q -f "$L/pom.xml" -Dmaven.repo.local="$repo" dependency:resolve
  grep -v '^#' libs.txt | while IFS=: read -r g a v t s; do
    f=$repo/${g//.//}/$a/$v/$a-$v.$t out=$T/classes
    [ "$s" = test ] && out=$T/test-classes
    x=(-x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' module-info.class)
    if [ "$t" = aar ]; then
      unzip -q -o "$f" -d "$L/$a"
      for j in "$L/$a"/classes.jar "$L/$a"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$out" "${x[@]}"; done
      [ "$s" = test ] && rm -rf "$L/$a/res" "$L/$a/R.txt"
    else
      unzip -qq -o "$f" -d "$out" "${x[@]}"
    fi
  done
  # aapt (Android 10) rejects <id name=".."/> and core's android:lStar attribute.
  find "$L" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g; /<attr name="android:lStar"/d' {} +
  touch "$L/done"
fi
res=() pkgs=()
for d in "$L"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf "$T/r" && mkdir -p "$T/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# androidx.core reads ColorStateListItem_android_lStar, whose attribute aapt left out.
find "$T/r" -name R.java -exec sed -i 's/\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=dev.co508.soundboard\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
