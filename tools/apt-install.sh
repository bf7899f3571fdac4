#!/bin/sh
# Debian packages the build needs (amd64 and arm64): aapt and the framework-res.apk it links
# against; unzip unpacks the AARs (android-prepare.sh falls back to the JDK's jar tool).
set -e
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends \
  aapt android-framework-res unzip
