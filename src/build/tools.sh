#!/bin/bash
# Installs what the build needs beside Java and Maven: Debian's aapt2 and the framework resources it links against.
set -euo pipefail
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
