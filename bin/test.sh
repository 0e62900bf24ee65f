#!/usr/bin/env bash
# Builds the WAR and runs the tests against the MariaDB test database bralazo_test.
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/db.sh
mvn -B verify
