/*
 * Declares an empty class Athkar that has no properties or behavior.
 */
package com.velleto.android.MoadenLibya.models

class Athkar(){
}
