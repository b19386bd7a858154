package com.zalravio.common;

/**
 * Marks a class that deals with the info types; the type keys themselves are the constants of
 * {@link com.zalravio.model.vo.Info}.
 */
public interface InfoType {
}
