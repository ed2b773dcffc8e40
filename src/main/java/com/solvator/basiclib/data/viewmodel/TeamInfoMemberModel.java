package com.solvator.basiclib.data.viewmodel;

public class TeamInfoMemberModel {
}
