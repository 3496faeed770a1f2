CREATE TABLE IF NOT EXISTS pr_enable_price_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    shop_id BIGINT,
    dr INT NOT NULL DEFAULT 0,
    update_person VARCHAR(64),
    update_time DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3) ON UPDATE CURRENT_TIMESTAMP(3)
);

CREATE TABLE IF NOT EXISTS pr_base_discount (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    customer_id BIGINT,
    customer_code VARCHAR(64),
    customer_name VARCHAR(255),
    merchant_id BIGINT,
    org_info_id BIGINT,
    standard_discount DECIMAL(6, 2),
    brand_discount_json TEXT,
    dr INT NOT NULL DEFAULT 0,
    update_person VARCHAR(64),
    update_time DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3) ON UPDATE CURRENT_TIMESTAMP(3)
);

CREATE TABLE IF NOT EXISTS pr_base_discount_log LIKE pr_base_discount;
