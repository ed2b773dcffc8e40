/*
 * Mutable ordered key/value row for a brand introduction, empty by default.
 */
package com.solvator.componentsocial.model.ViewModel

class BrandIntroItemViewModel {
	var Order = 0
	var Key = ""
	var Value = ""
}
