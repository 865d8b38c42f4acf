/*
 * Empty marker type that presenters implement, so XActivity can bound its type parameter.
 */
package com.elritia.cloud.xizang.mvp;

public interface IPresent {
}
