/*
 * Empty class with a package-private no-argument constructor and no state.
 */
package com.example.administrator.jianai.Activity;

 class EmptyHolderT
 {

    EmptyHolderT()
    {
    }
}
