#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res into
# target/aar-res) and runs Debian's aapt to make R and the resource apk.
set -e
cd "$(dirname "$0")"
FRAMEWORK="$1"
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/aar-res $T/classes $T/generated-sources/r $T/res-ids/values
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-res/$name
  mkdir -p $dir && unzip -qo "$aar" -d $dir
  [ -f $dir/classes.jar ] && { unzip -qo $dir/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true; }
  for j in $dir/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
    # aapt v1 rejects some newer resource forms: fix copies of them.
    find $dir/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find $dir/res -name '*.xml' -path '*values*' -exec perl -0pi -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g' {} +
    RES+=(-S $dir/res)
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1))
  fi
done
# Forward @id references: declare every id used in any res folder once.
{ echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aar-res/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $T/res-ids/values/ids.xml
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" -S $T/res-ids -A src/main/assets --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_
# A stand-in in stubs/ replaces the library class of the same name.
(cd stubs/java && find . -name '*.java') | while read -r f; do rm -f "$T/classes/${f%.java}.class" "$T/classes/${f%.java}"\$*.class; done
