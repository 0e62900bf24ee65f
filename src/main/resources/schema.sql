-- Tables read and written by the DAOs in com.bralazo.dao.impl (MariaDB / MySQL).
CREATE TABLE IF NOT EXISTS admin (
    id INT NOT NULL PRIMARY KEY,
    admin_name VARCHAR(64),
    user_name VARCHAR(64),
    phone VARCHAR(32),
    password VARCHAR(64),
    level INT,
    admin_power VARCHAR(255),
    remark VARCHAR(255),
    create_id INT,
    create_date DATETIME,
    modify_date DATETIME,
    status INT,
    openid VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS admin_power (
    id INT NOT NULL PRIMARY KEY,
    name VARCHAR(64),
    url VARCHAR(255),
    parent_id INT,
    status INT
);

CREATE TABLE IF NOT EXISTS admin_manager (
    id INT NOT NULL PRIMARY KEY,
    manager_id INT,
    admin_name VARCHAR(64),
    password VARCHAR(64),
    hotel_name VARCHAR(128),
    hotel_township INT,
    corpn_name VARCHAR(64),
    corpn_phone VARCHAR(32),
    level INT,
    admin_power VARCHAR(255),
    bank_card VARCHAR(64),
    card_name VARCHAR(64),
    bank_name VARCHAR(128),
    create_id INT,
    create_date DATETIME,
    modify_date DATETIME,
    status INT,
    remark VARCHAR(255),
    openid VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS hotel (
    id INT NOT NULL PRIMARY KEY,
    manager_id INT,
    cover_img VARCHAR(255),
    hname VARCHAR(128),
    hposition VARCHAR(255),
    hposition_wens VARCHAR(64),
    htype INT,
    hstatus INT,
    open_time VARCHAR(32),
    fitup_time VARCHAR(32),
    live_time VARCHAR(32),
    leave_time VARCHAR(32),
    room_number INT,
    remark VARCHAR(255),
    hconfig VARCHAR(255),
    is_order INT,
    is_checkout INT,
    lock_time VARCHAR(32),
    is_canorder INT,
    create_id INT,
    create_date DATETIME,
    modify_date DATETIME,
    status INT
);

CREATE TABLE IF NOT EXISTS hotel_dict (
    id INT NOT NULL PRIMARY KEY,
    name VARCHAR(64),
    code INT
);

CREATE TABLE IF NOT EXISTS house (
    id INT NOT NULL PRIMARY KEY,
    manager_id INT,
    h_name VARCHAR(128),
    h_areas VARCHAR(32),
    price DECIMAL(10,2),
    number INT,
    h_config VARCHAR(255),
    remark VARCHAR(255),
    create_id INT,
    create_date DATETIME,
    modify_date DATETIME,
    status INT
);

CREATE TABLE IF NOT EXISTS booking (
    id INT NOT NULL PRIMARY KEY,
    order_num VARCHAR(64),
    order_status INT,
    user_idnumber VARCHAR(32),
    user_name VARCHAR(64),
    user_phone VARCHAR(32),
    hotel_id INT,
    hotel_name VARCHAR(128),
    hotel_hposition VARCHAR(255),
    hotel_hposition_wens VARCHAR(64),
    hotel_phone VARCHAR(32),
    hotel_manager_id INT,
    hotel_person VARCHAR(64),
    hotel_township INT,
    hotel_config VARCHAR(255),
    hotel_type INT,
    hotel_is_canorder INT,
    house_id INT,
    house_name VARCHAR(128),
    house_config VARCHAR(255),
    house_unit_price DECIMAL(10,2),
    house_total_price DECIMAL(10,2),
    house_order_number INT,
    house_areas VARCHAR(32),
    house_remake VARCHAR(255),
    order_start_time DATETIME,
    order_end_time DATETIME,
    order_live_time INT,
    order_remake VARCHAR(255),
    create_time DATETIME,
    create_userid VARCHAR(32),
    update_time DATETIME,
    pay_time DATETIME,
    pay_account DECIMAL(10,2),
    pay_way VARCHAR(32),
    refund_way VARCHAR(32),
    refund_amount DECIMAL(10,2),
    refund_time DATETIME,
    check_out_time DATETIME,
    remake VARCHAR(255),
    is_delete INT
);

CREATE TABLE IF NOT EXISTS file (
    id INT NOT NULL PRIMARY KEY,
    link_id INT,
    file_url VARCHAR(255),
    file_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS config (
    id INT NOT NULL PRIMARY KEY,
    free_cancel INT,
    stop_book INT
);

CREATE TABLE IF NOT EXISTS users (
    id INT NOT NULL PRIMARY KEY,
    user_name VARCHAR(64),
    card_number VARCHAR(32),
    phone VARCHAR(32),
    openid VARCHAR(64),
    create_time DATETIME
);

INSERT IGNORE INTO config (id, free_cancel, stop_book) VALUES (1, 24, 2);
