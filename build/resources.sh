#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class paths (the output directory), then makes R and the
# resource apk with Debian's aapt from src/main/res, the manifest and every library's res/.
set -euo pipefail
out=$1 rsrc=$2 app=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/aar-res" "$out/assets" "$rsrc"
pkgs=()
res=()
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$out/aars/$name/"
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'
    done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "$out/aar-res/$name"; cp -r "$aar/res" "$out/aar-res/$name"
    # aapt rejects <id name="..."/> in values: write it as <item type="id" name="..."/>
    find "$out/aar-res/$name" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
    res+=(-S "$out/aar-res/$name")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.ironsource.sdk.mediation io.bidmachine | sort -u | grep -vx "$app" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rsrc" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$framework" -F "$out/resources.ap_" --extra-packages "$extra"
