/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.module_lzq_lianai.activity;

public final class Lianai_more$$ExternalSyntheticBackport0 {
}
