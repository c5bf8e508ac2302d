/*
 * Holds the six coefficients of a two-variable quadratic and returns its gradient.
 */
package prirevo;

/**
 * f(x1, x2) = a11·x1² + a12·x1·x2 + a22·x2² + a1·x1 + a2·x2 + a.
 */
public class QuadraticFunction {
  public double a11, a12, a22, a1, a2, a;

  public QuadraticFunction(double a11, double a12, double a22, double a1, double a2, double a) {
    this.a11 = a11;
    this.a12 = a12;
    this.a22 = a22;
    this.a1 = a1;
    this.a2 = a2;
    this.a = a;
  }

  /**
   * Returns {∂f/∂x1, ∂f/∂x2}. For coefficients 1, −2, 1.5, 4, −8 at (2; 4) the two parts are 4 − 8
   * + 4 = 0 and −4 + 12 − 8 = 0, so that point is a stationary point.
   */
  public double[] gradF(double x1, double x2) {
    return new double[] {2 * a11 * x1 + a12 * x2 + a1, a12 * x1 + 2 * a22 * x2 + a2};
  }
}
