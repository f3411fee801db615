#!/usr/bin/env bash
# Android's resource step for the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the aar dependencies (their classes into target/classes, their res/ for aapt2), links the
# app's and the libraries' resources with Debian's aapt2 into the resource apk that Robolectric loads,
# writes R for the app, its module packages and every library, and Robolectric's test_config.properties.
# The first commit's R tables (src/left-out/java/**/R*.java) pin the resource ids through --stable-ids.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r" "$t/flat"
# The module packages whose R the code imports: a full R each, with final ids.
modules="com.sina.lottery.common com.sina.lottery.user com.sina.lottery.match com.sina.lottery.lotto com.sina.lottery.base com.sina.lottery.hero com.sina.news.article com.sina.sinavideo.sdkproxy me.dkzwm.widget.srl"

libs=()
for aar in $(tr ':' ' ' < "$t/aars.txt"); do
  name=$(basename "$aar" .aar)
  d="$t/aar/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; fi
      # Kotlin finds a library's top-level functions (core-ktx extensions) through its .kotlin_module
      if [ -f "$j" ]; then unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$t/flat/$name.zip"
    fi
    touch "$d/.done"
  fi
  [ -f "$t/flat/$name.zip" ] && libs+=(-R "$t/flat/$name.zip")
done

# arouter-api 1.5.2 is built against the support library: point it at androidx, as Jetifier does.
python3 "$base/build/jetify.py" "$t/classes/com/alibaba/android/arouter"

python3 "$base/build/pins.py" "$base/src/left-out/java" "$base/build/pins.txt" > "$t/stable-ids.txt"

# The video player SDK copies its plugin apk from the app's assets and loads it at run time; the
# stand-in plugin (stubs/sinavideo-plugin) is an apk of the plugin's package, its code is in stubs/.
rm -rf "$t/assets"; mkdir -p "$t/assets"
cp -r "$base/src/main/assets/." "$t/assets/"
aapt2 link -o "$t/assets/PlayerSDKCore-1.apk" -I "$fw" --manifest "$base/stubs/sinavideo-plugin/AndroidManifest.xml"

rm -f "$t/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --stable-ids "$t/stable-ids.txt" \
  --java "$t/generated-sources/r" --output-text-symbols "$t/R.txt" -A "$t/assets" \
  "${libs[@]}" -R "$t/flat/app.zip"

python3 "$base/build/rjava.py" "$t/R.txt" "$t/generated-sources/r" "$t/aar" $modules

# Binding classes of the binding layouts that the code names and no source defines (build/databinding.py).
python3 "$base/build/databinding.py" "$base/src/main/res/layout" "$t/generated-sources/r/com/sina/lottery/gai/databinding" \
  "$base/src/main/java" "$base/stubs"

cp "$base/src/main/AndroidManifest.xml" "$t/AndroidManifest.xml"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$t/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.sina.lottery.gai
PROPS
