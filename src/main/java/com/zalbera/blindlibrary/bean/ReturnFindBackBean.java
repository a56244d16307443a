/*
 * Declares no members; it carries only what BaseEntity defines.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

public class ReturnFindBackBean extends BaseEntity {
}
