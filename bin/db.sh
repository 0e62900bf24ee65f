#!/usr/bin/env bash
# Starts MariaDB if it is not running, creates the databases bralazo (the program's)
# and bralazo_test (the tests'), the user bralazo/bralazo, and loads schema.sql into both.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! mysqladmin ping --silent >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 1 30); do
        mysqladmin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS bralazo CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS bralazo_test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'bralazo'@'localhost' IDENTIFIED BY 'bralazo';
GRANT ALL PRIVILEGES ON bralazo.* TO 'bralazo'@'localhost';
GRANT ALL PRIVILEGES ON bralazo_test.* TO 'bralazo'@'localhost';
SQL

for db in bralazo bralazo_test; do
    mysql -uroot "$db" < src/main/resources/schema.sql
done
