/*
 * Declares no members, so an instance holds only what BaseSymbolModel defines.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

public class EmptyModel extends BaseSymbolModel {
}
