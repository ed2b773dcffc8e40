/*
 * Carries the BindingBuildInfo marker for the data binding build; it has no members.
 */
package com.solvator.followme;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
