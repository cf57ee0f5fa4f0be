// Stand-in for the (obfuscated) signing-key resolver type that LINE's internal OpenIdSigningKeyResolver implements: a marker with no methods.
package b.a;

public interface l {
}
