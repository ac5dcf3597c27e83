// Stand-in for the barcode scanner's DetectionSpeed.
package M4;

public enum c_2 {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
