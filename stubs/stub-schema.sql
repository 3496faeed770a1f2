-- Tables of the customer center and item center stand-ins (see README).
CREATE TABLE IF NOT EXISTS stub_customer (
    id BIGINT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(255) NOT NULL,
    org_info_id BIGINT,
    merchant_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS stub_brand (
    id BIGINT PRIMARY KEY,
    name VARCHAR(255) NOT NULL
);
