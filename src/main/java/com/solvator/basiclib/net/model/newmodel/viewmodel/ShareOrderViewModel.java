package com.solvator.basiclib.net.model.newmodel.viewmodel;

public class ShareOrderViewModel {
}
