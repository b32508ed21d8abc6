#!/usr/bin/env python3
"""Writes src/main/assets/light_room_filters.zip: 512x512 lookup PNGs (8x8 tiles of 64x64, the layout
GPUImageLookupFilter reads) under light_room_filters/, one per editor filter, ordered by name."""
import os, struct, zlib, zipfile

def png(w, h, rows):
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    # PNG filter 1 (Sub): each byte minus the one 3 to its left, so the gradients compress to a few KB
    raw = b''.join(b'\1' + bytes((r[i] - (r[i - 3] if i >= 3 else 0)) & 255 for i in range(len(r))) for r in rows)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def lut(f):
    rows = []
    for y in range(512):
        row = []
        for x in range(512):
            b = (y // 64) * 8 + x // 64
            r, g = x % 64, y % 64
            row += [max(0, min(255, int(round(v)))) for v in f(r * 255 / 63, g * 255 / 63, b * 255 / 63)]
        rows.append(row)
    return png(512, 512, rows)

FILTERS = {
    '1_warm.png': lambda r, g, b: (r * 1.08 + 10, g * 1.02 + 4, b * 0.86),
    '2_cool.png': lambda r, g, b: (r * 0.88, g * 1.0 + 4, b * 1.08 + 12),
    '3_mono.png': lambda r, g, b: (0.299 * r + 0.587 * g + 0.114 * b,) * 3,
}

out = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'assets', 'light_room_filters.zip')
with zipfile.ZipFile(out, 'w', zipfile.ZIP_STORED) as z:
    for name, f in sorted(FILTERS.items()):
        z.writestr('light_room_filters/' + name, lut(f))
