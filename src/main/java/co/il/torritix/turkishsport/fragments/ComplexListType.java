/*
 * Gson type token for a list of FitnessComplex, used to parse the loaded complexes array.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.entities.FitnessComplex;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ComplexListType extends TypeToken<List<FitnessComplex>> {
	final ComplexLoadCallback outer;
	
	ComplexListType(ComplexLoadCallback main) {
		outer = main;
	}
}
