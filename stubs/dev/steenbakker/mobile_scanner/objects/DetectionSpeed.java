// Stand-in for the barcode scanner's DetectionSpeed.
package dev.steenbakker.mobile_scanner.objects;

public enum DetectionSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
