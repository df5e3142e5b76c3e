#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) from ${basedir}, after
# maven-dependency-plugin:build-classpath wrote the AAR paths to target/aars.txt.
# 1) unpack each AAR; its classes.jar (+ libs/*.jar) go into target/classes, where
#    kotlinc, javac and Surefire all see them;
# 2) one aapt run over app + AAR resources -> R.java for the app and for every
#    library package (target/generated-sources/r) and the resource APK for Robolectric.
set -eu
T=target; X=$T/aars-unpacked; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes"
RES=""; PKGS=""
n=0
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  n=$((n + 1)); d="$X/$n-$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # AAPT2-only syntax that aapt v1 rejects: <id name=.../> and format= on android: attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES="$RES -S $d/res"
  fi
  # a library needs its own R class iff its R.txt is non-empty
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "de.blinkt.openvpn${PKGS}" -F "$T/resources.ap_"
