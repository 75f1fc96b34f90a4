#!/usr/bin/env bash
# Build step run by Maven in the initialize phase (the project has no Android Gradle plugin):
# puts each unpacked AAR's classes on the class path (target/classes), links src/main/res with
# the AARs' res/ through Debian's aapt into target/app.ap_ and the R classes the code imports,
# and tells Robolectric where the linked resources are.
set -eu
framework=$1
t=target
rm -rf "$t/src-main" "$t/generated-sources/r"
mkdir -p "$t/src-main" "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/aar-res"
# The folders of src/main/java that are in the build ($2, from the pom's main.folders).
IFS=, read -ra folders <<< "$(echo "$2" | tr -d "[:space:]")"
for e in "${folders[@]}"; do
  e=$(echo "$e" | tr -d '[:space:]'); [ -n "$e" ] || continue
  case "$e" in
    */\*\*) (cd src/main/java && cp -r --parents "${e%/\*\*}" "../../../$t/src-main/") ;;
    *) (cd src/main/java && find $e -maxdepth 1 -type f -exec cp --parents {} "../../../$t/src-main/" \;) ;;
  esac
done
# Files of those folders left out of the build ($3, the pom's main.left.out; README says why).
IFS=, read -ra leftout <<< "$(echo "${3:-}" | tr -d "[:space:]")"
for f in "${leftout[@]}"; do [ -n "$f" ] && rm -f "$t/src-main/$f"; done
res=(-S src/main/res)
pkgs=com.zenritro.drama.app.module_base:com.zenritro.drama.app.module_pay:com.zenritro.drama.app.module_classify:com.zenritro.drama.app.module_splash:com.zenritro.drama.app.module_web:app.dispatch3:search:io.bidmachine.rendering:com.zenritro.drama.app.module_history:com.zenritro.drama.app.module_mylist:com.zenritro.drama.app.lib_common:base:common:app.history.ui:app.drama.exposure:app.profile:com.zenritro.drama.app.module_player:strings:uibase:app.player:app.feed
for f in "$t"/aars/*.aar; do
  name=$(basename "$f" .aar); d=$t/aar/$name
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt 1 reads an older form: Android 10's framework has no android:lStar (API 31),
    # an id is made before a layout names it, <id> is written <item type="id">, and a framework attribute takes no format.
    rm -rf "$t/aar-res/$name"; cp -r "$d/res" "$t/aar-res/$name"
    find "$t/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -e '/android:lStar/d' \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$t/aar-res/$name" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$t/aar-res/$name")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.zenritro.drama.app
EOT
