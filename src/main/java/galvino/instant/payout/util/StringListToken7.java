/*
 * Lets Gson read a JSON array as ArrayList<String>, keeping the generic type.
 */
package galvino.instant.payout.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken7 extends TypeToken<ArrayList<String>> {}
