-- Tables that DevTools reads and writes.
CREATE TABLE IF NOT EXISTS hraci (
    nick VARCHAR(16) NOT NULL PRIMARY KEY,
    credits INT NOT NULL DEFAULT 0,
    points INT NOT NULL DEFAULT 0,
    luckyshards INT NOT NULL DEFAULT 0,
    level INT NOT NULL DEFAULT 1,
    exp INT NOT NULL DEFAULT 0,
    r_Day TIMESTAMP NULL DEFAULT NULL,
    r_VIP TIMESTAMP NULL DEFAULT NULL,
    r_PLUS TIMESTAMP NULL DEFAULT NULL,
    r_SPONZOR TIMESTAMP NULL DEFAULT NULL,
    r_BOSS TIMESTAMP NULL DEFAULT NULL
);

-- Addresses of the proxies that may log players in.
CREATE TABLE IF NOT EXISTS bungeecord (
    ip VARCHAR(45) NOT NULL PRIMARY KEY
);

-- Lucky chest wins: chance is a relative weight, permission is granted on a win.
CREATE TABLE IF NOT EXISTS lucky_items (
    displayname VARCHAR(64) NOT NULL,
    permission VARCHAR(128) NOT NULL,
    data_value INT NOT NULL DEFAULT 0,
    chance INT NOT NULL,
    material VARCHAR(64) NOT NULL
);
