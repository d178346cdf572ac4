#!/usr/bin/env bash
# Puts each AAR's classes on the class paths (the output directory), then makes R and the resource
# apk with Debian's aapt from src/main/res, the manifest and every library's res/.
# Usage: resources.sh <target dir> <R source dir> <app package> [<resource apk>]
set -euo pipefail
out=$1 rsrc=$2 app=$3 apk=${4:-$1/resources.ap_}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/aars" "$out/aar-classes" "$out/aar-res" "$out/assets" "$rsrc"
pkgs=()
res=()
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$out/aars/$name"
  if [ ! -d "$aar" ]; then
    tmp=$(mktemp -d "$out/aars.XXXXXX")
    unzip -qo "$file" -d "$tmp"
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/aar-classes" -x 'META-INF/*'
    done
    if [ -d "$tmp/res" ]; then
      # aapt rejects <id name="..."/> in values: write it as <item type="id" name="..."/>
      find "$tmp/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
    fi
    mv "$tmp" "$aar" 2>/dev/null || rm -rf "$tmp"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
  fi
done
cp -r "$out/aar-classes/." "$out/classes/"
extra=$(printf '%s\n' "${pkgs[@]}" com.ironsource.sdk.mediation io.bidmachine | sort -u | grep -vx "$app" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rsrc" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$framework" -F "$apk" --extra-packages "$extra"
