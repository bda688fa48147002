#!/bin/bash
# Installs what the library and its tests need, as root; safe to run twice: socat, the serial
# device stand-in, and gnu.io from Debian bullseye's librxtx-java 2.2pre2+dfsg1-2 (bookworm's
# 2.2.0+dfsg-2 kills the JVM on every read on 64-bit machines, so a downgrade from it is allowed).
set -e
own=/etc/apt/sources.list.d/debian.sources
[ -f "$own" ] || own=/etc/apt/sources.list
sed 's/bookworm/bullseye/g' "$own" > /etc/apt/sources.list.d/bullseye-rxtx.${own##*.}
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --allow-downgrades socat librxtx-java=2.2pre2+dfsg1-2
