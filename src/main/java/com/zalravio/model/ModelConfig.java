/*
 * Timing constants in milliseconds: 10,000 for config refresh, 30,000 for timeout.
 */
package com.zalravio.model;

public interface ModelConfig {
    long CONFIG_UPDATE_INTERVAL = 1000 * 10;    // 客户端自动请求配置数据的间隔
    long REQUEST_TIMEOUT = 1000 * 30;           // 请求超时时长
}
