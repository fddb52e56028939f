// Stand-in for Play services' GooglePlayServicesNotAvailableException.
package d.d.b.a.c;

public class e_2 extends Exception {
}
